/*
 * Holds one block of a segmented download (its id, the connection index and its byte offsets) and
 * turns it into ContentValues for a database row or into a readable log line.
 */
package app.download2;

import android.content.ContentValues;

import text.TextFormat;

public final class DownloadRange {
    public int blockId;
    public int connectionIndex;
    public long currentOffset;
    public long endOffset;
    public long startOffset;

    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        // The block id is stored under the key "id", not "blockId", while the other four keys
        // match the field names, so any table read from these rows must use these exact column
        // names.
        contentValues.put("id", Integer.valueOf(this.blockId));
        contentValues.put("connectionIndex", Integer.valueOf(this.connectionIndex));
        contentValues.put("startOffset", Long.valueOf(this.startOffset));
        contentValues.put("currentOffset", Long.valueOf(this.currentOffset));
        contentValues.put("endOffset", Long.valueOf(this.endOffset));
        return contentValues;
    }

    @Override
    public final String toString() {
        // The range prints as half-open [start, end), so the log text treats endOffset as
        // exclusive.
        return TextFormat.format("id[%d] index[%d] range[%d, %d) current offset(%d)", Integer.valueOf(this.blockId), Integer.valueOf(this.connectionIndex), Long.valueOf(this.startOffset), Long.valueOf(this.endOffset), Long.valueOf(this.currentOffset));
    }
}
