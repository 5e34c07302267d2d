/*
 * Empty class whose @BindingBuildInfo annotation marks this module for data binding.
 */
package com.solleza.comfyer;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
