package app.chat

/** What a found conversation opens with. */
object SearchUserResult {
    /** The buyer a conversation's group belongs to: the reverse of ForegroundMonitor.getGroupId. */
    fun buildConversationId(groupId: String): String = groupId.substringAfter('_', "")
}
