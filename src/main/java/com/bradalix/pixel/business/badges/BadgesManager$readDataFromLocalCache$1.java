/*
 * Gson type token for ArrayList<Badges>, letting Gson rebuild a typed list of badges from JSON.
 */
package com.bradalix.pixel.business.badges;

import com.bradalix.pixel.common.model.badges.Badges;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class BadgesManager$readDataFromLocalCache$1 extends TypeToken<ArrayList<Badges>> {
}
