/*
 * Parses each upstream JSON string into a RecordInfoBean and emits it downstream as a status 200
 * ResponseBean, paired with a yyyyMMdd key built from the constructor's year, month and day. Every
 * value that one instance receives gets the same key.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.Gson
import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class RecordTimeSliceDayKeyCollector(
	private val collector: FlowCollector<ResponseBean<Pair<String, RecordInfoBean>>>,
	private val month: Int,
	private val year: Int,
	private val day: Int
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		// The cast sits outside the try, so a null or non-String value throws here instead of
		// becoming an empty bean.
		val sliceData = value as String
		val bean = try {
			Gson().fromJson<RecordInfoBean>(
				sliceData,
				RecordInfoBeanType().type
			)!!
		} catch (e: Exception) {
			// Unparsable or null data becomes an empty bean, so downstream always receives a 200
			// response.
			RecordInfoBean(0, ArrayList<RecordInfoBean.ListBean>())
		}
		// Day key in yyyyMMdd form
		val key = (if (month > 9) {
			"$year$month"
		} else {
			"${year}0$month"
		}) + if (day > 9) {
			// Example: year 2023, month 5, day 7 gives key 20230507.
			day
		} else {
			"0$day"
		}
		val response = ResponseBean<Pair<String, RecordInfoBean>>().apply {
			this.status = 200
			this.data = Pair<String, RecordInfoBean>(key, bean)
		}
		collector.emit(response)
	}
}
