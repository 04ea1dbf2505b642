/*
 * Starts the Spring Boot application, passing the command-line arguments through to Spring.
 */
package ru.wellera.octopus

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication

@SpringBootApplication
class OctopusApplication

fun main(args: Array<String>) {
    runApplication<OctopusApplication>(*args)
}
