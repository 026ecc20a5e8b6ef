package event

/**
 * EventBus message of the photo picker: photos were chosen. It carries no fields.
 */
class PhotoSelectEvent
