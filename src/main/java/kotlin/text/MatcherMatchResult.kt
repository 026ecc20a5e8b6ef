package kotlin.text

import java.util.regex.Matcher

class MatcherMatchResult(private val matcher: Matcher, private val input: CharSequence) : MatchResult {
    override val range: IntRange
        get() = matcher.start() until matcher.end()

    override fun next(): MatchResult? {
        // An empty match has to move one past its end to make progress
        val nextIndex = matcher.end() + (if (matcher.end() == matcher.start()) 1 else 0)
        // An index equal to the length is still allowed, so an empty match at the very end is
        // found.
        if (nextIndex > input.length) return null
        val nextMatch = matcher.pattern().matcher(input)
        return if (!nextMatch.find(nextIndex)) null
        else MatcherMatchResult(nextMatch, input)
    }
}
