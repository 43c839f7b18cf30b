/*
 * Backs a delegated property with its own stored value, so subclasses can veto a write before it
 * lands and react once it has. Reads return the stored value as it is, and a write first calls
 * beforeChange and then, only if that passes, afterChange.
 */
package observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<T> constructor(initialValue: T) : ReadWriteProperty<Any?, T> {
    private var value: T = initialValue

    /** programmer一开始传进来的新值，如果此函数返回false，说明操作被否定了，新值自然無法生效 */
    open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        return true
    }

    /** 回调：新值已经设置成功 */
    abstract fun afterChange(property: KProperty<*>, oldValue: T, newValue: T)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        val oldValue = this.value
        // A false result returns before assignment, so the old value stays and afterChange is not
        // called.
        if (!beforeChange(property, oldValue, newValue)) {
            return
        }
        this.value = newValue
        afterChange(property, oldValue, newValue)
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }


}
