package com.dk.core.utils.dateutils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {


    /**
     * This Function formats the date with one pattern for today, another for the current year and another for older dates
     *
     *@param convertLocal : It convert the date into local device time according to it
     * @return the Date in particular format
     */
    @Throws(NullPointerException::class)
    fun getDateForNotification(
        dateString: String?,
        incomingPattern: String,
        targetDateFormatString: String,
        convertLocal: Boolean
    ): String {
        var date1 = ""
        dateString?.let {
            val currentDate = Calendar.getInstance()
            val incomingDateFormat = SimpleDateFormat(incomingPattern, Locale.ENGLISH)
            val dateReportFormat = SimpleDateFormat(targetDateFormatString, Locale.getDefault())

            // Incoming strings are read as UTC, so the parsed Date is the UTC instant the text
            // describes.
            incomingDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Text that does not match incomingPattern makes parse throw ParseException, not
            // NullPointerException.
            val convertedDate = incomingDateFormat.parse(it)
            val msgDate = Calendar.getInstance()
            msgDate.time = convertedDate

            dateReportFormat.timeZone = if (convertLocal) TimeZone.getDefault() else TimeZone.getTimeZone("UTC")


            // Matching day, month and year picks PATTERN_20, any other day in the current year picks
            // PATTERN_31, and everything else picks PATTERN_32.
            date1 = if ((msgDate.get(Calendar.DAY_OF_MONTH) == currentDate.get(Calendar.DAY_OF_MONTH)) &&
                (msgDate.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)) &&
                (msgDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR))
            ) {
                dateReportFormat.applyLocalizedPattern(DatePatterns.PATTERN_20.toString())
                dateReportFormat.format(convertedDate)
            } else if (msgDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {
                dateReportFormat.applyLocalizedPattern(DatePatterns.PATTERN_31.toString())
                dateReportFormat.format(convertedDate)
            } else {
                dateReportFormat.applyLocalizedPattern(DatePatterns.PATTERN_32.toString())
                dateReportFormat.format(convertedDate)
            }
        } ?: kotlin.run {
            // A null dateString throws instead of returning the empty default.
            throw NullPointerException("Date Cannot be null")
        }


        return date1
    }

    @Throws(ParseException::class)
    fun checkDateDifference(msgDate: String?, previousMsgDate: String?): Boolean {
        // If either string is null, no parsing happens and the result is false.
        msgDate?.let {
            previousMsgDate?.let {
                // No zone is set, so both strings are read in the device zone.
                val incomingDateFormat =
                    SimpleDateFormat(DatePatterns.PATTERN_6.toString(), Locale.ENGLISH)

                val msgDateObj = Calendar.getInstance()
                msgDateObj.time = incomingDateFormat.parse(msgDate)!!

                val previousMsgDateObj = Calendar.getInstance()
                previousMsgDateObj.time = incomingDateFormat.parse(previousMsgDate)!!

                // The year and day of year are compared. For example, the 5th of one month against the
                // 5th of the next gives true.
                if (msgDateObj.get(Calendar.YEAR) != previousMsgDateObj.get(Calendar.YEAR) ||
                    msgDateObj.get(Calendar.DAY_OF_YEAR) != previousMsgDateObj.get(Calendar.DAY_OF_YEAR)) {
                    return true

                }
            }

        }
        return false
    }

    /**
     * This Returns the current time in local pattern
     *
     * @param targetPattern :This is the target date format pass according to it
     *
     * @return system time in formatted String
     */
    fun getCurrentTimeInLocalizedPattern(
        targetPattern: String,
        convertToUtc: Boolean
    ): String {
        // The ENGLISH locale keeps digits and names in English whatever the device language is.
        val dateFormat = SimpleDateFormat(targetPattern, Locale.ENGLISH)
        val currentDate = Calendar.getInstance()
        // Without the flag the time is written in the device zone.
        if (convertToUtc)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(currentDate.time)
    }

    /**
     * It convert the date from one pattern to another
     * @param dateString: Date String in formatted pattern
     * @param targetPattern:  Pass the target pattern to convert
     * @param sourcePattern : Pass the Pattern from which it starts to convert (Formatting of given date)
     * @param converToLocal: Convert into Local Device Timezone according to it or not
     *
     * @return Date String in formatted according to target Pattern
     */
    @Throws(ParseException::class)
    fun convertDatePattern(
        dateString: String,
        targetPattern: DatePatterns,
        sourcePattern: DatePatterns,
        converToLocal: Boolean
    ): String {
        // With converToLocal the source text is read as UTC; otherwise in the device zone.
        val incomingDateFormat =
            SimpleDateFormat(sourcePattern.toString(), Locale.ENGLISH)
        if (converToLocal) incomingDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val dateReportFormat =
            SimpleDateFormat(targetPattern.toString(), Locale.getDefault())
        // parse(String) throws ParseException on bad input rather than returning null.
        val date = incomingDateFormat.parse(dateString)!!
        val calencar = Calendar.getInstance()
        calencar.time = date
        if (converToLocal) dateReportFormat.timeZone = TimeZone.getDefault()
        return dateReportFormat.format(calencar.time)
    }


    /**
     * Returns the date lying minAge years before now
     */
    fun getEligibility(): Date {
        val minAge: Int = 13
        val minAdultAge = Calendar.getInstance()
        // Calendar.add keeps month and day where it can. On 29 February the result falls back to
        // 28 February.
        minAdultAge.add(Calendar.YEAR, -minAge)
        return minAdultAge.time
    }

}
