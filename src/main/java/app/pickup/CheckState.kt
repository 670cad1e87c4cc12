package app.pickup

/** The state a CheckBoxBinding is bound to; no screen binds one yet, so it holds nothing. */
class CheckState
