/*
 * Carries the list of family scenes from a server reply.
 */
package com.bradalix.pixel.common.model.response

import com.bradalix.pixel.common.model.family.FamilyScene

import java.util.ArrayList

class FamilyResponse(val sceneList: ArrayList<FamilyScene>)
