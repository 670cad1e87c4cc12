/*
 * Splits text into clusters of code points and flags each cluster as emoji or not, using a small
 * state machine. splitGraphemes makes a fresh ClusterScanner, whose scan walks the text one code
 * point at a time and appends to a mutable InnerNode. finishNode closes the node and starts the
 * next one at the current position. The closed nodes are then converted to immutable Nodes with a
 * char length. Every code point ends up in exactly one node, in order, so the nodes cover the
 * input contiguously, and empty input gives an empty list.
 */
package emoji

import java.util.Deque
import java.util.LinkedList

/**
 * emoji segmenter
 */
object EmojiSegmenter {

    /**
     * Length is counted in chars, not code points, e.g. U+1F600 (2 chars) followed by U+FE0F (1
     * char) gives length 3.
     */
    private fun processNode(node: InnerNode) = Node(
        startIndex = node.startIndex,
        length = node.codePoint.fold(0) { t, codePoint -> t + Character.charCount(codePoint) },
        isEmoji = node.isEmoji,
        codePoint = node.codePoint.toList()
    )

    /**
     * A Deque is used so that removeLastCodePoint can undo the last append.
     */
    private data class InnerNode(
        val startIndex: Int,
        var isEmoji: Boolean = false,
        val codePoint: Deque<Int> = LinkedList(),
    )

    data class Node(
        val startIndex: Int,
        val length: Int,
        val isEmoji: Boolean,
        val codePoint: List<Int>
    )

    private class ClusterScanner {
        // position is the char index of the next unread code point, and state 0 means no cluster
        // is open.
        private var position = 0
        private var codePoint = 0

        private var state = 0

        //joiner code points
        private val joinerCodePoints = setOf(
            Character.codePointAt("\uFE0E", 0),//text presentation
            Character.codePointAt("\uFE0F", 0),//emoji presentation
            Character.codePointAt("\u20E3", 0),//key cap
        ) + TAG_RANGE

        val nodes = mutableListOf<InnerNode>()
        private var current = InnerNode(0)
        private fun markEmoji() {
            current.isEmoji = true
        }

        // Resets state, but stores the node only if it has code points, so no empty node is ever
        // emitted.
        private fun finishNode() {
            state = 0
            if (current.codePoint.isNotEmpty()) {
                nodes.add(current)
                current = InnerNode(position)
            }
        }

        private val nodeCount: Int get() = nodes.size

        private fun isEmojiCodePoint(cp: Int): Boolean {
            return (0x1F200 <= cp && 0x1FFFF >= cp)
                    || (0x2500 <= cp && 0x2FFF >= cp)
                    || isEmojiSymbol(cp)
        }

        private fun isPictograph(cp: Int): Boolean {
            return 0x1F000 <= cp && 0x1F1FF >= cp
        }

        private fun isEmojiSymbol(cp: Int): Boolean {
            return cp == 0x3030 || cp == 0x000A9 || cp == 0x000AE || cp == 0x02122
        }

        // Returns true for every code point from 0 through 0x39 inclusive.
        private fun isAsciiDigit(cp: Int): Boolean {
            return -1 < cp && 0x39 >= cp
        }

        private fun appendCodePoint() {
            current.codePoint.add(codePoint)
            position += Character.charCount(codePoint)
        }

        private fun removeLastCodePoint() {
            // Moving position back makes the removed zero width joiner be read again in state 0,
            // where it becomes a single non-emoji node of its own.
            val removedCodePoint = current.codePoint.removeLast()!!
            position -= Character.charCount(removedCodePoint)
        }

        fun scan(str: CharSequence, limit: Int = str.length) {
            val strLength: Int = str.length
            while (position < strLength) {
                codePoint = Character.codePointAt(str, position)
                // Branches that call finishNode without appendCodePoint leave position unchanged,
                // so the same code point is rescanned from state 0 on the next pass.
                when (state) {
                    ZWJ_STATE -> {
                        if (isEmojiCodePoint(codePoint)) {
                            state = UNKNOWN_BIT
                            appendCodePoint()
                        } else {
                            removeLastCodePoint()
                            finishNode()
                        }
                    }

                    // Two code points in a row from 0x1F000 to 0x1F1FF form one emoji node, so a
                    // third one starts a new cluster.
                    PICTOGRAPH_STATE -> {
                        if (!isPictograph(codePoint)) {
                            markEmoji()
                            finishNode()
                        } else {
                            appendCodePoint()
                            markEmoji()
                            finishNode()
                        }
                    }

                    JOINER_STATE -> {
                        if (!joinerCodePoints.contains(codePoint)) {
                            finishNode()
                        } else {
                            // E.g. "1", U+FE0F, U+20E3: the digit enters JOINER_STATE, the
                            // selector sets 0x1001, and the keycap is appended via the UNKNOWN_BIT
                            // branch, giving one emoji node of length 3.
                            state = UNKNOWN_BIT or EMOJI_BIT
                            appendCodePoint()
                        }
                    }

                    else -> {
                        if (state.and(UNKNOWN_BIT) != 0) {
                            //continue the current cluster
                            if (ZERO_WIDTH_JOINER == codePoint) {
                                state = ZWJ_STATE
                                appendCodePoint()
                            } else if (joinerCodePoints.contains(codePoint)) {
                                state = UNKNOWN_BIT or EMOJI_BIT
                                appendCodePoint()
                            } else {
                                markEmoji()
                                finishNode()
                            }
                        } else if (isPictograph(codePoint)) {
                            //first code point of a cluster
                            state = PICTOGRAPH_STATE
                            appendCodePoint()
                        } else if (isAsciiDigit(codePoint)) {
                            state = JOINER_STATE
                            appendCodePoint()
                        } else if (isEmojiCodePoint(codePoint)) {
                            state = UNKNOWN_BIT
                            appendCodePoint()
                        } else {
                            appendCodePoint()
                            finishNode()
                        }
                    }
                }

                // A node is counted only by finishNode, which zeroes state, so after a break the
                // final flush below adds nothing.
                if (nodeCount >= limit) {
                    break
                }
            }

            // Of the open states, PICTOGRAPH_STATE (257) and 0x1001 carry UNKNOWN_BIT and end as
            // emoji; JOINER_STATE (16) and ZWJ_STATE do not, and a trailing joiner stays in its
            // node.
            if (state != 0) {
                if (state.and(UNKNOWN_BIT) != 0) {
                    markEmoji()
                }
                finishNode()
            }
        }

        companion object {
            /**
             * ZERO WIDTH JOINER
             */
            private const val ZERO_WIDTH_JOINER = 0x200D

            private val TAG_RANGE = 0xE0020..0xE007F

            /**
             * state right after a zero width joiner
             */
            private const val ZWJ_STATE = 1 shl 16

            /**
             * ZWJ_STATE, JOINER_STATE and PICTOGRAPH_STATE are matched by exact value, while
             * UNKNOWN_BIT and EMOJI_BIT are tested and combined as flags.
             */
            private const val JOINER_STATE = 16
            private const val PICTOGRAPH_STATE = 257

            private const val UNKNOWN_BIT = 1
            private const val EMOJI_BIT = 1 shl 12
        }

    }

    fun splitGraphemes(sequence: CharSequence): List<Node> {
        // A new scanner is needed on each call because it keeps position, state and nodes.
        val scanner = ClusterScanner()
        scanner.scan(sequence)
        return scanner.nodes.map { processNode(it) }
    }

}
