package com.calverex.scene.core

import com.calverex.scene.core.bean.ScopesLinkageRule

/**
 * Scenario Home business package API.
 *
 **/
interface ISceneHomeBizContainer : ISceneBizContainer {

    /**
     * Obtain a list of all scenarios.
     */
    fun <E> loadSceneList() : List<ScopesLinkageRule<E>>

}
