package ru.wellera.octopus.security.jwt

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import org.springframework.beans.factory.annotation.Value
import org.springframework.http.HttpStatus
import org.springframework.stereotype.Component
import org.springframework.web.server.ResponseStatusException
import java.time.Clock
import java.util.Date

/**
 * Reads HS256 tokens signed with jwt.secret; their expiry is checked on the application's Clock.
 */
@Component
class JwtTokenProvider(
    @Value("\${jwt.secret}") secret: String,
    clock: Clock
) {
    private val parser = Jwts.parser().verifyWith(Keys.hmacShaKeyFor(secret.toByteArray()))
        .clock { Date.from(clock.instant()) }.build()

    /** Takes the token out of an "Authorization: Bearer <token>" header. */
    fun getBodyOfHeaderToken(header: String): String = header.removePrefix("Bearer ")

    /** A malformed, wrongly signed or expired token answers 401. */
    fun getUsernameFromJwtToken(token: String): String = try {
        parser.parseSignedClaims(token).payload.subject
    } catch (e: RuntimeException) {
        throw ResponseStatusException(HttpStatus.UNAUTHORIZED, null, e)
    }
}
