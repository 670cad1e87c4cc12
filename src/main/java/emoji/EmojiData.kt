package emoji

/**
 * The emojis of the chat's emoji panel, in panel order: each emoji's text (inserted at the cursor
 * when tapped) with its picture's drawable. The app holds no emoji pictures, so each carries 0 and
 * the panel cell shows no picture.
 */
object EmojiData {

    private val EMOJIS = listOf(
        "😀", "😁", "😂", "😃", "😄", "😅", "😆",
        "😉", "😊", "😋", "😎", "😍", "😘", "🙂",
        "🤔", "😐", "😶", "🙄", "😏", "😣", "😥",
        "😮", "😯", "😪", "😫", "😴", "😌", "😛",
        "😜", "😝", "😒", "😓", "😔", "😕", "🙃",
        "😲", "😞", "😟", "😤", "😢", "😭", "😨",
        "👍", "👎", "👌", "👏", "🙏", "💪", "🌹"
    )

    fun emojis(): Map<String, Int> = EMOJIS.associateWith { 0 }
}
