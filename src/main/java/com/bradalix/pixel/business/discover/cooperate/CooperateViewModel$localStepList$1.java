/*
 * Gson type token for ArrayList<CooperateStep>, so Gson can deserialize JSON into a typed list of
 * steps.
 */
package com.bradalix.pixel.business.discover.cooperate;

import com.bradalix.pixel.common.model.cooperate.CooperateStep;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CooperateViewModel$localStepList$1 extends TypeToken<ArrayList<CooperateStep>> {
}
