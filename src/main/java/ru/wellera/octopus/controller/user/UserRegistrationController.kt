/*
 * Serves POST api/v1/register. The JSON body is bound to RegistrationUserDto and its fields are
 * handed to userService.registerUser. The registered user is then returned as a UserDto.
 */
package ru.wellera.octopus.controller.user

import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import ru.wellera.octopus.dto.RegistrationUserDto
import ru.wellera.octopus.dto.UserDto
import ru.wellera.octopus.service.UserService

@RestController
@RequestMapping("api/v1")
class UserRegistrationController (
    val userService: UserService
) {

    /**
     * All four arguments are Strings, so swapping any two would still compile. They must stay in
     * the order username, email, name, password.
     */
    @PostMapping("register")
    fun registerUser(@RequestBody registrationUserDto: RegistrationUserDto): UserDto =
        UserDto.fromUser(userService.registerUser(
            registrationUserDto.username,
            registrationUserDto.email,
            registrationUserDto.name,
            registrationUserDto.password))
}
