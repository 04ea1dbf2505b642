package ru.wellera.octopus.service

import org.springframework.http.HttpStatus
import org.springframework.stereotype.Service
import org.springframework.web.server.ResponseStatusException
import ru.wellera.octopus.model.User
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the users in memory, by username, for as long as the service runs.
 */
@Service
class UserService {
    private val users = ConcurrentHashMap<String, User>()

    /** A taken username answers 409 and leaves the stored user as it was. */
    fun registerUser(username: String, email: String, name: String, password: String): User {
        val user = User(username, email, name, password)
        if (users.putIfAbsent(username, user) != null) throw ResponseStatusException(HttpStatus.CONFLICT)
        return user
    }

    fun findByUsername(username: String): User =
        users[username] ?: throw ResponseStatusException(HttpStatus.NOT_FOUND)
}
