/*
 * Registers a new TestClock as the Clock bean, so code that injects Clock reads system time until
 * a fixed instant is set on it.
 */
package ru.wellera.octopus.beans

import Util.TestClock
import org.springframework.context.annotation.Bean
import org.springframework.stereotype.Component
import java.time.Clock

@Component
class ClockBean {
    @Bean
    fun getClock(): Clock = TestClock()
}
