package com.free.vpn.proxy.hotspot

/**
 * An iterator over a sequence of the lines in a character sequence.
 */
public class LineIterator(private val string: CharSequence) : Iterator<String> {
    /*
     * The iterator has 3 states: 0 = the next line is not found yet
     * 1 = the next line is found and not consumed yet
     * 2 = the end of the string has been reached. No more lines.
     */
    private var state = 0
    private var nextStart = 0
    private var lineEnd = 0
    /**
     * -1 means the line just found ran to the end with no separator, so nothing follows it.
     */
    private var separatorLength = 0

    override fun hasNext(): Boolean {
        return when (state) {
            0 -> {
                val separatorLength = this.separatorLength
                if (separatorLength < 0) {
                    state = 2
                    return false
                }

                run findNextLine@{
                    // \r\n counts as one separator of length 2; a lone \r or \n has length 1.
                    for (charIndex in nextStart..string.lastIndex) {
                        val curChar = string[charIndex]
                        if (curChar.code == '\n'.code || curChar.code == '\r'.code) {
                            //we've found the next line in the string and determined its line separator length.

                            //one of \n, \r, or \r\n
                            this.separatorLength = if (curChar.code == '\r'.code && charIndex + 1 < string.length && string[charIndex + 1].code == '\n'.code) {
                                2
                            } else {
                                1
                            }
                            lineEnd = charIndex
                            return@findNextLine
                        }
                    }
                    // No separator is left, so the rest is the final line. An empty string gives
                    // one empty line, and "ab\n" gives "ab" then "".
                    lineEnd = string.length
                    this.separatorLength = -1 // the last line has no separator
                }
                state = 1
                true
            }
            1 -> true
            else -> /*state == 2*/ false
        }
    }

    override fun next(): String {
        if (!hasNext()) { throw NoSuchElementException() }
        state = 0
        val result = string.subSequence(nextStart, lineEnd).toString()
        // Skips the separator: for "a\r\nb" the first line ends at 1, so the next starts at 3.
        nextStart = lineEnd + separatorLength
        return result
    }

}
