package com.solderen.stub

import com.solderen.app.data.api.CreateMoodRequest
import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.MoodLog
import com.solderen.app.data.model.MoodResponse
import com.solderen.app.data.model.Quote
import java.time.LocalDate

/** The patient home's own endpoints: the daily mood check-in (one per day, last 7 days as history) and the quote of the day. */
internal fun StubBackend.installDashboard() {
    val quotes = listOf(
        Quote("Setiap hari adalah kesempatan baru untuk pulih.", "SoldeRen"),
        Quote("Kamu lebih kuat daripada yang kamu kira.", "Anonim"),
        Quote("Langkah kecil tetap membawamu maju.", "Anonim"),
    )
    fun StubMood.toLog() = MoodLog(mood, note, date.toString())

    route("GET", "mood") {
        val mine = moods.filter { it.userId == user.id }.sortedByDescending { it.date }
        ok(MoodResponse(mine.firstOrNull { it.date == LocalDate.now() }?.toLog(), mine.take(7).map { it.toLog() }))
    }
    route("POST", "mood") {
        val request = body<CreateMoodRequest>()
        if (request.mood !in 1..5) fail(422, "Mood harus bernilai 1 sampai 5.")
        moods.removeAll { it.userId == user.id && it.date == LocalDate.now() }
        val mood = StubMood(newId(), user.id, LocalDate.now(), request.mood, request.note)
        moods += mood
        ok(ApiResponse(data = mood.toLog()))
    }
    route("GET", "quote/daily") { ok(ApiResponse(data = quotes[LocalDate.now().dayOfYear % quotes.size])) }
}
