package dailyquest

/**
 * The owner of the 7-day check-in items, which each item reports to.
 */
interface QuestListener
