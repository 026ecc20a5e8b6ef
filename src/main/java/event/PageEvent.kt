package event

/**
 * EventBus message about a page; TransferStationActivity subscribes to it.
 */
class PageEvent
