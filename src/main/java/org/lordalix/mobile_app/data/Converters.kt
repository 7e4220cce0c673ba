/*
 * Lets Room store FormStatus as its enum name text and read it back, where valueOf throws on any
 * unknown name.
 */
package org.lordalix.mobile_app.data

import androidx.room.TypeConverter
import org.lordalix.mobile_app.data.model.FormStatus

class Converters {

  @TypeConverter
  fun fromStatus(status: FormStatus): String {
    return status.name
  }

  @TypeConverter
  fun toStatus(name: String): FormStatus {
    return FormStatus.valueOf(name)
  }
}
