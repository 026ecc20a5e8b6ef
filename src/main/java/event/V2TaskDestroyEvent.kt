package event

/**
 * EventBus message with no fields.
 */
class V2TaskDestroyEvent
