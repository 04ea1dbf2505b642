/*
 * Serves GET api/v1/self, which returns the profile of whoever sent the request. The raw
 * Authorization header is first passed to getBodyOfHeaderToken. The username is then read from
 * that result with getUsernameFromJwtToken, and the matching user is loaded by userService and
 * mapped to a UserDto.
 */
package ru.wellera.octopus.controller.user

import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestHeader
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import ru.wellera.octopus.dto.UserDto
import ru.wellera.octopus.security.jwt.JwtTokenProvider
import ru.wellera.octopus.service.UserService

@RestController
@RequestMapping("api/v1")
class SelfController(
    private var jwtTokenProvider: JwtTokenProvider,
    private var userService: UserService
) {

    @GetMapping("self")
    fun getSelfInformation(@RequestHeader(name = "Authorization") token: String): UserDto {
        // The two token calls must run in this order, because getUsernameFromJwtToken receives
        // what getBodyOfHeaderToken returns, not the raw header value.
        return UserDto.fromUser(userService.findByUsername(jwtTokenProvider.getUsernameFromJwtToken(jwtTokenProvider.getBodyOfHeaderToken(token))))
    }

}
