/*
 * Drives the running application through MockMvc, with no network server, checking what each
 * endpoint answers. Registration tests check the returned body with STRICT JSON comparison, so an
 * extra field such as the password fails them. The self tests sign tokens themselves with the
 * configured secret and check lookup, wrong-key rejection and expiry on the injected clock.
 */
package ru.wellera.octopus

import Util.TestClock
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.beans.factory.annotation.Value
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.http.MediaType
import org.springframework.test.json.JsonCompareMode.STRICT
import org.springframework.test.web.servlet.MockMvc
import org.springframework.test.web.servlet.get
import org.springframework.test.web.servlet.post
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.util.Date

@SpringBootTest
@AutoConfigureMockMvc
class OctopusApplicationTests(
    @Autowired val mockMvc: MockMvc,
    @Autowired val clock: Clock,
    @Value("\${jwt.secret}") val secret: String
) {
    private fun register(body: String) = mockMvc.post("/api/v1/register") {
        contentType = MediaType.APPLICATION_JSON
        content = body
    }

    private fun self(username: String, secret: String = this.secret) = mockMvc.get("/api/v1/self") {
        val key = Keys.hmacShaKeyFor(secret.toByteArray())
        // Expiry is 60 seconds after real time, so moving the application clock 120 seconds ahead
        // puts the token 60 seconds past expiry.
        val exp = Date(System.currentTimeMillis() + 60_000)
        header("Authorization", "Bearer " + Jwts.builder().subject(username).expiration(exp).signWith(key).compact())
    }

    @Test
    fun ping() {
        mockMvc.get("/api/state/ping").andExpect { content { string("pong") } }
    }

    @Test
    fun registersUsersWithoutPasswordAndRefusesTakenNameOrMissingField() {
        for (name in listOf("ann", "bob")) {
            register("""{"username":"$name","email":"$name@x.org","name":"N","password":"p"}""")
                .andExpect { content { json("""{"username":"$name","email":"$name@x.org","name":"N"}""", STRICT) } }
        }
        // Same username with different other fields must answer 409.
        register("""{"username":"ann","email":"a@y.org","name":"A","password":"q"}""")
            .andExpect { status { isConflict() } }
        // The email field is left out, and the request is expected to answer 400.
        register("""{"username":"cat","name":"C","password":"p"}""").andExpect { status { isBadRequest() } }
    }

    @Test
    fun tellsCallerWhoTheyAreOnTheApplicationClock() {
        register("""{"username":"dan","email":"d@x.org","name":"Dan","password":"p"}""")
        self("dan").andExpect { content { json("""{"username":"dan","email":"d@x.org","name":"Dan"}""", STRICT) } }
        self("eve").andExpect { status { isNotFound() } }
        // A different key of at least 32 bytes, the HS256 minimum for hmacShaKeyFor, yields a bad
        // signature and 401.
        self("dan", "another-secret-of-at-least-32-bytes!").andExpect { status { isUnauthorized() } }
        // Works only while the context supplies a TestClock as its Clock.
        val testClock = clock as TestClock
        testClock.setFixed(Instant.now().plusSeconds(120), ZoneId.systemDefault())
        try {
            self("dan").andExpect { status { isUnauthorized() } }
        } finally {
            // Runs in finally so the shared clock is reset even when the expectation fails.
            testClock.testClock = null
        }
    }
}
