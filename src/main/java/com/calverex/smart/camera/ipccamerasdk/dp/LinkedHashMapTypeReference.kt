/*
 * Fastjson type token so dps JSON parses into an insertion-ordered LinkedHashMap of String to Any.
 */
package com.calverex.smart.camera.ipccamerasdk.dp

import com.alibaba.fastjson.TypeReference

class LinkedHashMapTypeReference :
    TypeReference<LinkedHashMap<String, Any>>()
