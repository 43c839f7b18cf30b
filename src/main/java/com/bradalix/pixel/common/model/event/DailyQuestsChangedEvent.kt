package com.bradalix.pixel.common.model.event

import com.bradalix.pixel.common.model.quests.DailyQuests

/**
 * 每日任务变化
 */
class DailyQuestsChangedEvent(var dailyQuests: DailyQuests)
