/*
 * Holds one refresh token string under the JSON field refresh.
 */
package ru.wellera.octopus.dto

data class RefreshTokenDto (
    val refresh: String
)
