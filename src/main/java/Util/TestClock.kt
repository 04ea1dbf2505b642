package Util

import com.google.common.annotations.VisibleForTesting
import org.springframework.stereotype.Component
import java.time.Clock
import java.time.Instant
import java.time.ZoneId

// Uses testClock while it is set and falls back to the system clock otherwise.
@Component
class TestClock : Clock() {
    val clock: Clock = Clock.systemDefaultZone()
    var testClock: Clock? = null

    override fun getZone(): ZoneId = testClock?.zone ?: clock.zone

    /**
     * The returned clock is detached, so a later setFixed does not change it.
     */
    override fun withZone(zone: ZoneId?): Clock = testClock?.withZone(zone) ?: clock.withZone(zone)

    override fun instant(): Instant = testClock?.instant() ?: clock.instant()

    @VisibleForTesting
    fun setFixed(instant: Instant, zoneId: ZoneId) {
        // Time stays fixed until testClock is set back to null.
        testClock = Clock.fixed(instant, zoneId)
    }
}
