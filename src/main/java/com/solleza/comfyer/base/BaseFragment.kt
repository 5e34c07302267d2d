/*
 * Empty Fragment base that BaseVmFragment extends.
 */
package com.solleza.comfyer.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
}
