/*
 * Captures ArrayList<DailyQuests> as a runtime type so Gson can parse a JSON array into it.
 */
package com.bradalix.pixel.business.quests;

import com.bradalix.pixel.common.model.quests.DailyQuests;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class DailyQuestsManager$getTodayQuests$1 extends TypeToken<ArrayList<DailyQuests>> {
}
