package com.dk.core.utils.dateutils

/**
 * SimpleDateFormat patterns; toString() gives the pattern.
 */
enum class DatePatterns(private val pattern: String) {
    /** Server time stamps (UTC), e.g. 2020-08-21T10:15:30.000Z */
    PATTERN_6("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),

    /** Time of day, for today's dates, e.g. 03:15 PM */
    PATTERN_20("hh:mm a"),

    /** Day and month, for dates of the current year, e.g. 21 Aug */
    PATTERN_31("dd MMM"),

    /** Full date, for older dates, e.g. 21 Aug 2019 */
    PATTERN_32("dd MMM yyyy");

    override fun toString(): String {
        return pattern
    }
}
