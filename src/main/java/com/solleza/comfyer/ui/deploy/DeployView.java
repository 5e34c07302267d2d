/*
 * Declares an empty final class with no fields or methods.
 */
package com.solleza.comfyer.ui.deploy;

public final class DeployView {
}
