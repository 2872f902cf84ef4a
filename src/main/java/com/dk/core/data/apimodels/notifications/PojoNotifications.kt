/*
 * Response wrapper holding a message, a count and the NotificationData list.
 */
package com.dk.core.data.apimodels.notifications

class PojoNotifications {
    var message: String? = null
    var count = 0
    var notificationDetails: List<NotificationData>? = null
}
