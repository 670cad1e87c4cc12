package app.core

import androidx.lifecycle.MutableLiveData

/** A MutableLiveData whose value is never null: it starts at [init]. */
class StringLiveData(init: String = "") : MutableLiveData<String>(init) {
    override fun getValue(): String = super.getValue() ?: ""
}

class BooleanLiveData(init: Boolean = false) : MutableLiveData<Boolean>(init) {
    override fun getValue(): Boolean = super.getValue() ?: false

    fun toggle() {
        value = !value
    }
}

class IntLiveData(init: Int = 0) : MutableLiveData<Int>(init) {
    override fun getValue(): Int = super.getValue() ?: 0
}
