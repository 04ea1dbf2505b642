/*
 * Answers GET /api/state/ping with the fixed text pong and touches no service or state.
 */
package ru.wellera.octopus.controller.user

import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RestController

@RestController
class StateController {

    @GetMapping("/api/state/ping")
    fun ping(): String = "pong"
}
