package event

/**
 * EventBus message with no fields.
 */
class CloseDialogEvent
