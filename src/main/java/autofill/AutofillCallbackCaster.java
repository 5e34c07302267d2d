package autofill;

import android.view.autofill.AutofillManager.AutofillCallback;

/**
 * AutofillCallbackCaster is a class with public method that casts Object to AutofillCallback.
 */
public final class AutofillCallbackCaster {
  /**
   * Throws ClassCastException for other types; null is returned unchanged.
   */
  public static AutofillCallback toAutofillCallback(Object object) {
    return (AutofillCallback) object;
  }
}
