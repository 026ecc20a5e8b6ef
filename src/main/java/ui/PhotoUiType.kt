package ui

/**
 * The two kinds of cell in the photo picker; type is the adapter's view type.
 */
enum class PhotoUiType(val type: Int) {
    /** A picked photo with a delete button. */
    TYPE_FOR_NORMAL_PHOTO(0),

    /** The slot for adding a photo. */
    TYPE_FOR_PICK_PHOTO(1)
}
