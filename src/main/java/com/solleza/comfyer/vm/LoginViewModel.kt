/*
 * Adds no members beyond what BaseViewModel supplies.
 */
package com.solleza.comfyer.vm

import com.solleza.comfyer.base.BaseViewModel

class LoginViewModel:BaseViewModel()
