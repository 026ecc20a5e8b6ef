package host

import org.robolectric.shadows.ShadowAudioRecord
import kotlin.math.PI
import kotlin.math.sin

/**
 * What the shadowed AudioRecord hears. speak(): someone reading aloud (a 220 Hz tone of the given
 * amplitude), delivered as fast as a microphone delivers it (each read blocks for the length of
 * the samples it returns), so a reading lasts as long as the test lets it. silence(): Robolectric's
 * own source, which answers every read at once with zeros.
 */
object Microphone {
    fun speak(amplitude: Int = 3000) = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        var sample = 0L

        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            for (i in 0 until sizeInShorts) {
                audioData[offsetInShorts + i] = (amplitude * sin(2 * PI * 220 * sample++ / SAMPLE_RATE)).toInt().toShort()
            }
            Thread.sleep(sizeInShorts * 1000L / SAMPLE_RATE)
            return sizeInShorts
        }
    })

    fun silence() = ShadowAudioRecord.clearSource()

    private const val SAMPLE_RATE = 16000
}
