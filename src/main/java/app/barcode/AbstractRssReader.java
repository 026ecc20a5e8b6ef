/*
 * Base for line readers that test four-element finder patterns: the instance arrays are per-reader
 * scratch buffers sized for four counters and eight element widths, and the static helpers keep no
 * state.
 */
package app.barcode;

import com.google.zxing.NotFoundException;

import app.reader.LineReader;

public abstract class AbstractRssReader extends LineReader {
	
	public final int[] counters = new int[4];
	public final int[] elementWidths = new int[8];
	 
	public final float[] evenRoundingErrors = new float[4];
	public final float[] oddRoundingErrors = new float[4];
	// 保存奇数和偶数部分的计数
	public final int[] evenCounts = new int[elementWidths.length / 2];
	/**
	 * Each of these holds elementWidths.length / 2 = 4 entries, one per odd or even element.
	 */
	public final int[] oddCounts = new int[elementWidths.length / 2];

	/**
	 * Lowers by one the count in arr whose entry in array is smallest, the first index winning
	 * ties; e.g. array {0.3, -0.2, 0.1} with arr {5, 4, 6} gives {5, 3, 6}. array needs at least
	 * arr.length entries, and arr at least one.
	 */
	public static void decrementMinimum(float[] array, int[] arr) {
		// 假设最小值为array[0]
		int index = 0;
		float min = array[0];
		// 遍历整个数组
		for (int i = 1; i < arr.length; i++) {
			if (array[i] < min) {
				min = array[i];
				index = i;
			}
		}
		// 对其中最小值减一
		arr[index]--;
	}

	public static void incrementMaximum(float[] array, int[] arr) {
		// 假设最大值为array[0]
		int index = 0;
		float max = array[0];
		// 遍历整个数组
		for (int i = 1; i < arr.length; i++) {
			if (array[i] > max) {
				max = array[i];
				index = i;
			}
		}
		// 对其中最大值加一
		arr[index]++;
	}

	// 前两个计数占总数的比例须在范围内，且最大计数小于最小计数的十倍
	public static boolean isValidRatio(int[] counters) {
		// E.g. {4, 8, 1, 1}: 12 / 14 ≈ 0.857 is in range and max 8 < 10 × min 1, so true; a zero
		// count, or a zero total that makes the ratio NaN, gives false.
		int firstTwoSum = counters[0] + counters[1];
		float ratio = (float) firstTwoSum / (counters[2] + firstTwoSum + counters[3]);
		if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
			int min = Integer.MAX_VALUE;
			int max = Integer.MIN_VALUE;
			for (int counter : counters) {
				if (counter > max) {
					max = counter;
				}
				if (counter < min) {
					min = counter;
				}
			}
			if (max < min * 10) {
				return true;
			}
		}
		return false;
	}

	// 返回第一个与计数匹配的模式下标，找不到时抛出异常
	public static int findFinderPattern(int[] counters, int[][] patterns) throws NotFoundException {
		for (int i = 0; i < patterns.length; i++) {
			// 0.45 is passed to patternMatchVariance and its result must be below 0.2; when
			// several patterns match, the earliest one wins.
			if (LineReader.patternMatchVariance(counters, patterns[i], 0.45F) < 0.2F) {
				return i;
			}
		}
		throw NotFoundException.getNotFoundInstance();
	}
}
