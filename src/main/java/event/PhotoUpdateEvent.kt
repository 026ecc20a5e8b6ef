package event

/**
 * EventBus message of the photo picker: the picked photo list changed. It carries no fields.
 */
class PhotoUpdateEvent
