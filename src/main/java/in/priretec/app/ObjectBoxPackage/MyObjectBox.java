/*
 * Builds the ObjectBox model for the five download and notification entities as a byte array and
 * passes it, with each entity's EntityInfo, to a BoxStoreBuilder. builder calls getModel first.
 * getModel records the last-used entity, index and relation ids, then runs one build method per
 * entity. Each build method declares the entity's id and uid, its last property id, and every
 * property with its type, id, uid and flags, then closes the entity.
 */
package in.priretec.app.ObjectBoxPackage;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

import in.priretec.app.ObjectBoxPackage.EntityPackage.DownloadedVideosPojo_;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo_;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadChildPojo_;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadQueuePojo_;
import in.priretec.app.nui2.notification.pojos.NotificationPojo_;

/**
 * Opens the app's ObjectBox store, written by hand in the shape the ObjectBox annotation processor
 * generates (no processor runs in this build). It registers every entity's EntityInfo and builds the
 * data model. Entity and property ids must match the Entity_ classes; the uids identify them in the
 * database file, so none may change once a store has been written. Usage:
 * {@code MyObjectBox.builder().androidContext(context).build()}.
 */
public class MyObjectBox {

    /**
     * Returns the builder unbuilt, so callers can add options such as the Android context before
     * calling build. The five registrations here mirror the five build methods called in getModel;
     * keep the two lists in step when an entity is added or removed.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DownloadedVideosPojo_.__INSTANCE);
        builder.entity(DownloadParentPojo_.__INSTANCE);
        builder.entity(DownloadChildPojo_.__INSTANCE);
        builder.entity(DownloadQueuePojo_.__INSTANCE);
        builder.entity(NotificationPojo_.__INSTANCE);
        return builder;
    }

    /**
     * Creates a fresh ModelBuilder on each call, so the bytes are rebuilt every time builder runs
     * and nothing is cached.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id is 7, with the uid of NotificationPojo, which has the highest id
        // among the entities here (1, 2, 3, 4 and 7). A new entity would take id 8 with a new uid
        // rather than reuse 5 or 6.
        modelBuilder.lastEntityId(7, 1383186229821180738L);
        // No property here is indexed and no relation is declared, so both last ids stay at 0;
        // adding an index or a relation means moving these.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildDownloadedVideosPojo(modelBuilder);
        buildDownloadParentPojo(modelBuilder);
        buildDownloadChildPojo(modelBuilder);
        buildDownloadQueuePojo(modelBuilder);
        buildNotificationPojo(modelBuilder);
        // Serializes the finished model into the bytes that the BoxStoreBuilder constructor takes.
        return modelBuilder.build();
    }

    private static void buildDownloadedVideosPojo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("DownloadedVideosPojo");
        // lastPropertyId repeats the id and uid of the highest property, downloadedVideoUrl (6).
        // Adding a property means giving it id 7 with a fresh uid and raising this pair to match.
        entityBuilder.id(1, 6536417032174555028L).lastPropertyId(6, 7706440239471477585L);
        // The ID flag marks this Long as the object's key; ObjectBox assigns it when an object
        // with id 0 is first put.
        entityBuilder.property("id", PropertyType.Long).id(1, 5184377066815296820L)
                .flags(PropertyFlags.ID);
        // String properties carry no flags, so each may be stored as null.
        entityBuilder.property("movieId", PropertyType.String).id(2, 1446661989359068718L);
        entityBuilder.property("movieDetails", PropertyType.String).id(3, 8643458016088874797L);
        entityBuilder.property("potraitImageUrl", PropertyType.String).id(4, 792607516606024976L);
        entityBuilder.property("landScapeImageUrl", PropertyType.String).id(5, 2432081225314401467L);
        entityBuilder.property("downloadedVideoUrl", PropertyType.String).id(6, 7706440239471477585L);
        // entityDone closes this entity's definition; every build method ends with it before
        // getModel starts the next entity.
        entityBuilder.entityDone();
    }

    private static void buildDownloadParentPojo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("DownloadParentPojo");
        // Its 24 properties take ids 1 to 24 in declaration order, and lastPropertyId points at
        // duration, the 24th.
        entityBuilder.id(2, 7653507098585928485L).lastPropertyId(24, 6220373630236679771L);
        entityBuilder.property("id", PropertyType.Long).id(1, 3213672806955107832L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("parentMediaId", PropertyType.String).id(2, 7559671235719589202L);
        entityBuilder.property("parentMediaTitle", PropertyType.String).id(3, 3471902816696921513L);
        entityBuilder.property("parentLandscapePosterUrl", PropertyType.String).id(4, 7083885102923041804L);
        entityBuilder.property("parentPortraitPosterUrl", PropertyType.String).id(5, 3501630693605827405L);
        entityBuilder.property("mediaFileUrl", PropertyType.String).id(6, 258092847045414605L);
        entityBuilder.property("episodeCount", PropertyType.String).id(7, 6565640547167649506L);
        entityBuilder.property("downloadRequestEventPojo", PropertyType.String).id(8, 2906351219169253942L);
        entityBuilder.property("genresList", PropertyType.String).id(9, 5581407794407684823L);
        entityBuilder.property("userId", PropertyType.String).id(10, 8073436077787560320L);
        entityBuilder.property("canvasCode", PropertyType.String).id(11, 3854352684560854801L);
        entityBuilder.property("mediaType", PropertyType.String).id(12, 7007145164057095462L);
        entityBuilder.property("mediaMainType", PropertyType.String).id(13, 6398369571487776706L);
        entityBuilder.property("mediaContentPojo", PropertyType.String).id(14, 876448854689784673L);
        // From here to the end of this entity, every property is numeric or boolean and flagged
        // NOT_NULL; the String properties above carry no flag.
        entityBuilder.property("groupDownloadId", PropertyType.Int).id(15, 1250839691789098209L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("progress", PropertyType.Int).id(16, 1972082665712176084L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("totalDownloadMediaCountSingleMedia", PropertyType.Int).id(17, 130674546162070198L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isDownloadCompleted", PropertyType.Bool).id(18, 2865670983550582840L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isPause", PropertyType.Bool).id(19, 7708922436063776538L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("currentlyDownloading", PropertyType.Bool).id(20, 3794891758723939577L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("singleMedia", PropertyType.Bool).id(21, 7646942363919820996L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("seekTime", PropertyType.Long).id(22, 4363862597268821456L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("playTimeDuration", PropertyType.Long).id(23, 6418204861421624996L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("duration", PropertyType.Double).id(24, 6220373630236679771L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildDownloadChildPojo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("DownloadChildPojo");
        // Its 25 properties take ids 1 to 25 in the same order and with the same names as the
        // fields of DownloadChildPojo, and lastPropertyId names episodeDuration (25).
        entityBuilder.id(3, 3905404853373036133L).lastPropertyId(25, 7456889321702527472L);
        entityBuilder.property("id", PropertyType.Long).id(1, 7993788405184598860L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("parentMediaId", PropertyType.String).id(2, 614361481081019148L);
        entityBuilder.property("episodeId", PropertyType.String).id(3, 6990707648131396650L);
        entityBuilder.property("episodeTitle", PropertyType.String).id(4, 2483923017438247284L);
        entityBuilder.property("seasonNumber", PropertyType.String).id(5, 2672024171614735723L);
        entityBuilder.property("landScapeImageUrl", PropertyType.String).id(6, 2207259781948904799L);
        entityBuilder.property("portraitPosterUrl", PropertyType.String).id(7, 2109951776492342013L);
        entityBuilder.property("episodeMediaUrl", PropertyType.String).id(8, 1493478119729560025L);
        entityBuilder.property("parentMediaTitle", PropertyType.String).id(9, 4053534150356888952L);
        entityBuilder.property("downloadRequestEventPojo", PropertyType.String).id(10, 606061546871245222L);
        entityBuilder.property("userId", PropertyType.String).id(11, 8076412956960638048L);
        entityBuilder.property("canvasCode", PropertyType.String).id(12, 7955813800802551563L);
        entityBuilder.property("mediaType", PropertyType.String).id(13, 378890086618821674L);
        entityBuilder.property("mediaMainType", PropertyType.String).id(14, 7646796850938422709L);
        entityBuilder.property("mediaContentPojo", PropertyType.String).id(15, 8706986518227412831L);
        // NOT_NULL matches the primitive int, boolean, long and double fields of
        // DownloadChildPojo, which can't hold null and read 0 or false when unset.
        entityBuilder.property("episodeNumber", PropertyType.Int).id(16, 4885182324862434016L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("groupId", PropertyType.Int).id(17, 3432801023218371614L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("progress", PropertyType.Int).id(18, 6237836410484784567L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("totalDownloadedMedia", PropertyType.Int).id(19, 8538801622418779417L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isAllDownloadCompleted", PropertyType.Bool).id(20, 4170543468178365007L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isPause", PropertyType.Bool).id(21, 7381574073434817715L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("currentlyDownloading", PropertyType.Bool).id(22, 651123313775284193L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("seekTime", PropertyType.Long).id(23, 5307602715383977941L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("playTimeDuration", PropertyType.Long).id(24, 1757486396752009229L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("episodeDuration", PropertyType.Double).id(25, 7456889321702527472L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildDownloadQueuePojo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("DownloadQueuePojo");
        // Its 12 properties take ids 1 to 12, with lastPropertyId on isActive (12).
        entityBuilder.id(4, 2780584273081431244L).lastPropertyId(12, 7697631514329367508L);
        entityBuilder.property("id", PropertyType.Long).id(1, 7253092950211698374L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("download_media_type", PropertyType.String).id(2, 3103777813568813214L);
        entityBuilder.property("downloadEventPojo", PropertyType.String).id(3, 2022585342192892046L);
        entityBuilder.property("downloadFilePath", PropertyType.String).id(4, 4909404829201996769L);
        entityBuilder.property("parentMediaId", PropertyType.String).id(5, 200287833877272708L);
        entityBuilder.property("episodId", PropertyType.String).id(6, 7819751610558938745L);
        entityBuilder.property("downloadUrl", PropertyType.String).id(7, 260401233943737929L);
        entityBuilder.property("group_ID", PropertyType.Int).id(8, 2289960672479651460L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("is_parent_first_attempt", PropertyType.Bool).id(9, 7829883412270542229L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("is_parent_media", PropertyType.Bool).id(10, 3533751450465915858L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("is_single_media", PropertyType.Bool).id(11, 4962331405374978759L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isActive", PropertyType.Bool).id(12, 7697631514329367508L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildNotificationPojo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("NotificationPojo");
        // This is entity 7, the one lastEntityId points at. Its property ids are 1, 2, 4, 5, 6 and
        // 7, so no property uses id 3. lastPropertyId stays at 7 on data, so a new property would
        // take id 8, not 3.
        entityBuilder.id(7, 1383186229821180738L).lastPropertyId(7, 391282903323946328L);
        entityBuilder.property("id", PropertyType.Long).id(1, 3095591020948336601L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("title", PropertyType.String).id(2, 3700914464305558469L);
        // Declaration order differs from id order here: body (id 5) comes before isRead (id 4).
        // Each value is tied to its property by id, not by position.
        entityBuilder.property("body", PropertyType.String).id(5, 5097807900886345842L);
        entityBuilder.property("isRead", PropertyType.Bool).id(4, 3958941241437642242L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("notificationType", PropertyType.String).id(6, 8928604943488399345L);
        // data holds the highest property id, 7, and its uid matches the lastPropertyId pair
        // above.
        entityBuilder.property("data", PropertyType.String).id(7, 391282903323946328L);
        entityBuilder.entityDone();
    }
}
