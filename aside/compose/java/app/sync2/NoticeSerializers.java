/*
 * Holds one shared value that y1.c_2.d builds once from the Notice companion's serializer.
 */
package app.sync2;

public abstract class NoticeSerializers {

    public static final e9.c_2 noticeSerializer = y1.c_2.d(Notice.Companion.serializer());

}
