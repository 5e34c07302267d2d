package com.solleza.comfyer.vm.deploy

/**
 * Flags of the lullaby requests' loading dialogs, so each show pairs with its dismiss.
 */
object DeviceInfoViewModel {
    /**
     * The show and the dismiss of one request must pass the same flag.
     */
    const val FLAG_PLAY_OR_STOP_LULLABY = "playOrStopLullaby"
    const val FLAG_PLAY_SELECT_LULLABY = "playSelectLullaby"
}
