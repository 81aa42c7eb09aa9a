package com.solderen.stub

import com.solderen.app.data.model.Notification
import com.solderen.app.data.model.UnreadCount
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The caller's notifications (made by notify() for chat, care notes, ...), unread count, mark read.
 * Appointments within the next 7 days get one reminder each, as the real backend's reminder job makes them.
 */
internal fun StubBackend.installNotifications() {
    val reminded = mutableSetOf<Int>()
    val readAt = mutableMapOf<String, LocalDateTime>()
    fun StubCall.mine(): List<StubNotification> {
        val soon = LocalDateTime.now().plusDays(7)
        appointments.filter { it.patientId == user.id && it.isUpcoming && it.scheduledAt.isBefore(soon) && reminded.add(it.id) }
            .forEach {
                val at = it.scheduledAt.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"))
                notify(user.id, "appointment", "Jadwal ${it.type} mendatang", "$at di ${it.location ?: "-"}")
            }
        return notifications.filter { it.userId == user.id }.sortedByDescending { it.createdAt }
    }
    fun StubNotification.markRead() {
        if (!read) readAt[id] = LocalDateTime.now()
        read = true
    }

    route("GET", "notifications") {
        ok(page(mine().map { Notification(it.id, it.title, it.body, if (it.read) (readAt[it.id] ?: it.createdAt).toString() else null,
            it.createdAt.toString()) }, this))
    }
    route("GET", "notifications/unread-count") { ok(UnreadCount(mine().count { !it.read })) }
    route("POST", "notifications/read-all") {
        mine().forEach { it.markRead() }
        message("Semua notifikasi ditandai dibaca.")
    }
    route("POST", "notifications/{id}/read") {
        (mine().firstOrNull { it.id == param("id") } ?: fail(404, "Notifikasi tidak ditemukan.")).markRead()
        message("Notifikasi ditandai dibaca.")
    }
}
