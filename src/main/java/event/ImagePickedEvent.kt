package event

import android.net.Uri

/**
 * EventBus message carrying the picture the user picked.
 */
class ImagePickedEvent(val uri: Uri?)
