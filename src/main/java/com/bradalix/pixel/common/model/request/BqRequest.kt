/*
 * Request body carrying a list of strings named exception.
 */
package com.bradalix.pixel.common.model.request

class BqRequest(var exception: List<String>)
