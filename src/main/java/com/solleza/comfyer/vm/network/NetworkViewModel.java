/*
 * Declares an empty final class with no fields or methods.
 */
package com.solleza.comfyer.vm.network;

public final class NetworkViewModel {
}
