/*
 * Keeps an in-memory cache of user records in front of the UserDao database layer, keyed by user
 * id. Reads check the cache first, fall back to UserDao, and store any row found. Writes go to the
 * database first and then patch the cached object in place, if one is cached; users that are not
 * cached are not loaded by a write. The static string table JMESSAGE supplies the column keys that
 * the setters put into ContentValues, so it must be filled before any setter runs. The static
 * initializer fills it when the class loads.
 */
package cn.zensaro.biz.user;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.zensaro.biz.db.UserDao;
import cn.zensaro.biz.db.UserDbHelper;
import cn.zensaro.biz.helper.UserInfoFetcher;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.common.cache.LruCache;
import cn.zensaro.common.cache.impl.UserCacheStore;
import cn.zensaro.common.db.TransactionContext;
import cn.zensaro.log.Logger;
import cn.zensaro.image.storage.JsonUtil;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.UserInfo;
import shared.outline.text.support.Outlines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserInfoCache {
   /**
    * String table filled once by the static initializer. The setters read fixed slots from it as
    * ContentValues keys: slot 6 is the contact flag, 5 the note name, 3 the note text, 10 the
    * starred flag and 0 the blocked flag, going by the setters that use them.
    */
   public static final String[] JMESSAGE;
   /**
    * Shared singleton created lazily by getInstance. The field is public and non-final, so other
    * code can replace it or reset it to null.
    */
   public static UserInfoCache instance;
   /**
    * Cache keyed by boxed user id. Every lookup and write-back in this class goes through this
    * single map.
    */
   public LruCache<Long, UserEntry> cache = new UserCacheStore<>();

   static {
      // Fills the string table, XOR-decoding one entry per pass.
      String[] strings = new String[18];
      String encoded = "";
      int step = -1;
      int index = 0;

      // Each pass of this labeled loop turns one string into chars, rewrites them in place, and
      // stores the result in the next slot. The loop exits only from the final switch case.
      decode:
      while(true) {
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int position = 0;
         int end = 0;
         int counter = 0;
         int pending;
         // A string of zero or one chars needs at most one rewrite, so pending starts at its
         // length. Longer strings start with pending at zero and reach the rewrite through the
         // position and counter swap below.
         if(length <= 1) {
            end = length;
            pending = length;
         } else {
            position = length;
            counter = 0;
            pending = 0;
         }

         while(true) {
            if(pending != 0) {
               counter = position;

               // The loop body rewrites exactly one char per entry, because end is non-zero for
               // any string longer than one char. Control then returns to the outer check, which
               // either finishes or advances to the next char.
               do {
                  char current = chars[position];
                  int keyIndex = counter % 5;
                  // The key cycles through five constants, chosen by the char's index modulo five.
                  // For example, index 7 uses keyIndex 2.
                  chars[position] = (char)(current ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 77 : 114 : 100 : 113 : 89));
                  counter++;
                  position = end;
               } while(end == 0);

               pending = 0;
               continue;
            }

            // Once every char has been rewritten, position is no longer past counter, so the
            // finished string is stored.
            if(position <= counter) {
               String decoded = Outlines.fromChars(chars);
               // step records how many strings have been stored. It starts at -1, so the default
               // case fills slot 0, and each later case fills the next slot and moves step forward
               // by one.
               switch(step) {
                  case 0:
                     strings[index] = decoded;
                     encoded = "";
                     step = 1;
                     index = 2;
                     break;
                  case 1:
                     strings[index] = decoded;
                     encoded = "";
                     step = 2;
                     index = 3;
                     break;
                  case 2:
                     strings[index] = decoded;
                     encoded = "";
                     step = 3;
                     index = 4;
                     break;
                  case 3:
                     strings[index] = decoded;
                     encoded = "";
                     step = 4;
                     index = 5;
                     break;
                  case 4:
                     strings[index] = decoded;
                     encoded = "";
                     step = 5;
                     index = 6;
                     break;
                  case 5:
                     strings[index] = decoded;
                     encoded = "";
                     step = 6;
                     index = 7;
                     break;
                  case 6:
                     strings[index] = decoded;
                     encoded = "";
                     step = 7;
                     index = 8;
                     break;
                  case 7:
                     strings[index] = decoded;
                     encoded = "";
                     step = 8;
                     index = 9;
                     break;
                  case 8:
                     strings[index] = decoded;
                     encoded = "";
                     step = 9;
                     index = 10;
                     break;
                  case 9:
                     strings[index] = decoded;
                     encoded = "";
                     step = 10;
                     index = 11;
                     break;
                  case 10:
                     strings[index] = decoded;
                     encoded = "";
                     step = 11;
                     index = 12;
                     break;
                  case 11:
                     strings[index] = decoded;
                     encoded = "";
                     step = 12;
                     index = 13;
                     break;
                  case 12:
                     strings[index] = decoded;
                     encoded = "";
                     step = 13;
                     index = 14;
                     break;
                  case 13:
                     strings[index] = decoded;
                     encoded = "";
                     step = 14;
                     index = 15;
                     break;
                  case 14:
                     strings[index] = decoded;
                     encoded = "";
                     step = 15;
                     index = 16;
                     break;
                  case 15:
                     strings[index] = decoded;
                     index = 17;
                     encoded = "";
                     step = 16;
                     break;
                  case 16:
                     strings[index] = decoded;
                     // The last slot is filled here. Only at this point is the array published to
                     // JMESSAGE and instance reset, before any instance method can run.
                     JMESSAGE = strings;
                     instance = null;
                     break decode;
                  default:
                     strings[index] = decoded;
                     encoded = "";
                     step = 0;
                     index = 1;
               }

               break;
            }

            // Otherwise save the string end in end, move position back to the next unprocessed
            // index, and set pending so the next pass rewrites that char.
            end = position;
            position = counter;
            pending = 1;
         }
      }
   }

   /**
    * Reads straight from UserDao with the given database handle. It neither consults nor fills the
    * cache.
    */
   public static long queryUserId(SQLiteDatabase database, String name) {
      return UserDao.queryUserId(database, name);
   }

   /**
    * Synchronized, so concurrent first calls create only one instance. Every later call returns
    * the same object until something reassigns the public field.
    */
   public static synchronized UserInfoCache getInstance() {
      if(instance == null) {
         instance = new UserInfoCache();
      }

      return instance;
   }

   /**
    * Static bridge to the private getFromCache. The anonymous transaction class in
    * updateContactInfos uses it to read the enclosing cache.
    */
   public static UserEntry getCachedUser(UserInfoCache userCache, long userId) {
      return userCache.getFromCache(userId);
   }

   /**
    * This and the other static getters below read the database through UserDao and never touch the
    * cache. Changes made only to a cached object are not visible through them.
    */
   public static int getUserStatus(long userId) {
      return UserDao.getUserStatus(userId);
   }

   public static long queryUserIdByName(String userName, String appKey) {
      return UserDao.queryUserIdByName(userName, appKey);
   }

   public static List<UserInfo> getAllUsers() {
      return UserDao.getAllUsers();
   }

   /**
    * Copies every entry that has a non-null key and a non-null value. Null values are skipped, so
    * ids that UserDao could not resolve are not cached as null. It always returns true.
    */
   private boolean putAllToCache(Map<Long, UserEntry> users) {
      Iterator<Map.Entry<Long, UserEntry>> iterator = users.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<Long, UserEntry> entry = iterator.next();
         if(entry.getKey() != null && entry.getValue() != null) {
            this.cache.put(entry.getKey(), entry.getValue());
         }
      }

      return true;
   }

   public static int getUserVersion(long userId) {
      return UserDao.getUserVersion(userId);
   }

   /**
    * Keys the entry by its own getUserID(). It returns false only for a null user.
    */
   private boolean putToCache(UserEntry user) {
      boolean cached;
      if(user != null) {
         this.cache.put(Long.valueOf(user.getUserID()), user);
         cached = true;
      } else {
         cached = false;
      }

      return cached;
   }

   public static int getUserPriority(long userId) {
      return UserDao.getUserPriority(userId);
   }

   public static String getUserDisplayName(long userId) {
      return UserDao.getUserDisplayName(userId);
   }

   public static String getUserAvatarPath(long userId) {
      return UserDao.getUserAvatarPath(userId);
   }

   public static String[] getUserTags(long userId) {
      return UserDao.getUserTags(userId);
   }

   private UserEntry getFromCache(long userId) {
      return this.cache.get(Long.valueOf(userId));
   }

   /**
    * Cache-aside read: a miss queries UserDao and caches the row only when one exists. A
    * nonexistent id therefore hits the database on every call.
    */
   public final UserEntry getUser(long userId) {
      UserEntry user = this.getFromCache(userId);
      if(user == null) {
         user = UserDao.queryUser(userId);
         if(user != null) {
            this.putToCache(user);
         }
      }

      return user;
   }

   public final UserEntry getUserByName(String userName, String appKey) {
      // The name and app key are first resolved to an id through UserInfoFetcher. Lookup then
      // follows the same cache-then-database path as getUser.
      long userId = UserInfoFetcher.getUserId(userName, appKey);
      UserEntry user = this.getFromCache(userId);
      if(user == null) {
         user = UserDao.queryUser(userId);
         if(user != null) {
            this.putToCache(user);
         }
      }

      return user;
   }

   /**
    * Returns null for a null collection and an empty list for an empty one. Results keep the
    * first-seen order of the ids, and duplicate ids collapse into one entry.
    */
   public final List<UserEntry> getUsers(Collection<Long> userIds) {
      List<UserEntry> result;
      if(userIds != null) {
         // The LinkedHashMap fixes the output order on first insertion. Later putAll calls for
         // existing keys replace values without moving them. For example, ids [5, 7, 5] with only
         // 5 cached give {5: u5, 7: null}.
         LinkedHashMap<Long, UserEntry> ordered = new LinkedHashMap<>();
         HashMap<Long, UserEntry> missing = new HashMap<>();
         ArrayList<UserEntry> users = new ArrayList<>();
         Iterator<Long> iterator = userIds.iterator();

         while(iterator.hasNext()) {
            long userId = iterator.next().longValue();
            UserEntry user = this.getFromCache(userId);
            ordered.put(Long.valueOf(userId), user);
            if(user == null) {
               missing.put(Long.valueOf(userId), null);
            }
         }

         // All misses go to the database in one UserDao.queryUsers call on the missing map. The
         // map's values are then read back, so queryUsers is expected to fill them in.
         if(missing.size() > 0) {
            UserDao.queryUsers(missing);
            // Only non-null results are cached. Merging the results back into ordered puts each
            // loaded user into its original position.
            this.putAllToCache(missing);
            ordered.putAll(missing);
         }

         users.addAll(ordered.values());
         // Removes every null, so ids that are neither cached nor found in the database drop out.
         // The list can therefore be shorter than the input.
         users.removeAll(Collections.singleton(null));
         result = users;
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Writes all given fields in a single updateById call. Each map key is used as the column name,
    * and each value is stored either as JSON through JsonUtil or as its String.valueOf text.
    */
   public final void updateUserInfo(long userId, Map<String, Object> fields) {
      ContentValues values = new ContentValues();
      Iterator<Map.Entry<String, Object>> iterator = fields.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, Object> entry = iterator.next();
         Object key = entry.getKey();
         UserInfo.Field extras = UserInfo.Field.extras;
         String column;
         String value;
         if(key == "") {
            column = entry.getKey();
            value = JsonUtil.toJson(entry.getValue());
         } else {
            column = entry.getKey();
            value = String.valueOf(entry.getValue());
         }

         values.put(column, value);
      }

      // The database row is updated before the cache. A user that is not cached stays uncached and
      // is loaded fresh on the next getUser.
      UserDao.updateById(values, userId);
      UserEntry user = this.getFromCache(userId);
      if(user != null) {
         UserInfo.Field address = UserInfo.Field.address;
         if(fields.containsKey("")) {
            // The casts here and below throw ClassCastException if a map value has a different
            // type, such as a gender that is not an Integer. By then the database write above has
            // already happened.
            user.setAddress((String)fields.get(""));
         }
         UserInfo.Field birthday = UserInfo.Field.birthday;
         if(fields.containsKey("")) {
            user.setBirthday((String)fields.get(""));
         }
         UserInfo.Field gender = UserInfo.Field.gender;
         if(fields.containsKey("")) {
            user.setGender(UserInfo.Gender.get((Integer)fields.get("")));
         }
         UserInfo.Field region = UserInfo.Field.region;
         if(fields.containsKey("")) {
            user.setRegion((String)fields.get(""));
         }
         UserInfo.Field nickname = UserInfo.Field.nickname;
         if(fields.containsKey("")) {
            user.setNickname((String)fields.get(""));
         }
         UserInfo.Field signature = UserInfo.Field.signature;
         if(fields.containsKey("")) {
            user.setSignature((String)fields.get(""));
         }
         UserInfo.Field extras = UserInfo.Field.extras;
         if(fields.containsKey("")) {
            user.setUserExtras((Map)fields.get(""));
         }
      }

   }

   /**
    * Like the other single-field setters, it writes the database first and then mirrors the value
    * onto the cached object. It always returns true, whatever the update did.
    */
   public final boolean setUserStatus(long userId, int status) {
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[8], Integer.valueOf(status));
      UserDao.updateById(values, userId);
      UserEntry user = this.getFromCache(userId);
      if(user != null) {
         user.setStatus(status);
      }

      return true;
   }

   public final boolean setGender(long userId, UserInfo.Gender gender) {
      // The gender is stored as its enum ordinal in text form, so the stored value depends on the
      // declaration order of UserInfo.Gender. A null gender throws NullPointerException here,
      // before any write.
      String genderValue = String.valueOf(gender.ordinal());
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[13], genderValue);
      UserDao.updateById(values, userId);
      // UserEntry is assigned to a UserInfo variable, so UserEntry must be a UserInfo subtype.
      // Only the UserInfo setter is needed here.
      UserInfo user = this.getFromCache(userId);
      if(user != null) {
         user.setGender(gender);
      }

      return true;
   }

   public final boolean setNickname(long userId, String nickname) {
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[4], nickname);
      UserDao.updateById(values, userId);
      UserInfo user = this.getFromCache(userId);
      if(user != null) {
         user.setNickname(nickname);
      }

      return true;
   }

   /**
    * The starred state is stored as the int 1 or 0 in both the database and the cached object, not
    * as a boolean.
    */
   public final boolean setStarred(long userId, boolean starred) {
      ContentValues values = new ContentValues();
      int flag;
      if(starred) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put(JMESSAGE[10], Integer.valueOf(flag));
      UserDao.updateById(values, userId);
      UserEntry user = this.getFromCache(userId);
      if(user != null) {
         if(starred) {
            flag = 1;
         } else {
            flag = 0;
         }

         user.setStarred(flag);
      }

      return true;
   }

   /**
    * Saves the whole record, then copies it into the existing cached instance instead of replacing
    * it. Code holding that cached reference sees the new values. An uncached user is not added.
    */
   public final boolean updateUser(UserEntry user) {
      boolean updated;
      if(user != null) {
         UserDao.saveUser(user);
         UserEntry cached = this.getFromCache(user.getUserID());
         if(cached != null) {
            cached.copyFrom(user, false, false, false);
         }

         updated = true;
      } else {
         updated = false;
      }

      return updated;
   }

   /**
    * One updateByIds call covers every id. The loop then patches only the cached entries, so
    * uncached ids are changed in the database alone.
    */
   public final boolean setStarredForUsers(Collection<Long> userIds, boolean starred) {
      ContentValues values = new ContentValues();
      int flag;
      if(starred) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put(JMESSAGE[10], Integer.valueOf(flag));
      UserDao.updateByIds(userIds, values);
      Iterator<Long> iterator = userIds.iterator();

      while(iterator.hasNext()) {
         long userId = iterator.next().longValue();
         UserEntry user = this.getFromCache(userId);
         if(user != null) {
            if(starred) {
               flag = 1;
            } else {
               flag = 0;
            }

            user.setStarred(flag);
         }
      }

      return true;
   }

   /**
    * storeFlag goes only to saveUsers. The other three flags go to both saveUsers and copyFrom, so
    * the cached copies follow the same rules as the save. A null list returns false, and a null
    * element throws at getUserID.
    */
   public final boolean updateUsers(final List<UserEntry> users, final boolean storeFlag, final boolean firstCopyFlag, final boolean secondCopyFlag, final boolean thirdCopyFlag) {
      final boolean updated;
      if(users != null) {
         UserDao.saveUsers(users, storeFlag, firstCopyFlag, secondCopyFlag, thirdCopyFlag);

         for(Iterator<UserEntry> iterator = users.iterator(); iterator.hasNext(); ) {
            UserEntry user = iterator.next();
            UserEntry cached = this.getFromCache(user.getUserID());
            if(cached != null) {
               cached.copyFrom(user, firstCopyFlag, secondCopyFlag, thirdCopyFlag);
            }
         }

         updated = true;
      } else {
         updated = false;
      }

      return updated;
   }

   /**
    * Marks every given user as a contact inside one UserDbHelper transaction and stores any memo
    * fields. It returns true once runInTransaction returns, without checking what the transaction
    * body returned.
    */
   public final boolean updateContactInfos(final Map<Long, JsonModels.ContactInfoEntity> contactInfos) {
      boolean updated;
      if(contactInfos == null) {
         updated = false;
      } else {
         final ContentValues values = new ContentValues();
         // Slot 6 of the outer table is the contact column, so every row written below gets
         // contact set to 1.
         values.put(JMESSAGE[6], Integer.valueOf(1));
         UserDbHelper.runInTransaction(new UserDbHelper.UserTransaction() {
            // This table shadows the outer JMESSAGE. Inside the anonymous class, JMESSAGE refers
            // to these five strings and not to the outer column keys.
            public static final String[] JMESSAGE;

            static {
               // Fills the string table, XOR-decoding one entry per pass.
               String[] strings = new String[5];
               String encoded = "";
               int step = -1;
               int index = 0;

               decode:
               while(true) {
                  char[] chars = encoded.toCharArray();
                  int length = chars.length;
                  int position = 0;
                  int end = 0;
                  int counter = 0;
                  int pending;
                  if(length <= 1) {
                     end = length;
                     pending = length;
                  } else {
                     position = length;
                     counter = 0;
                     pending = 0;
                  }

                  while(true) {
                     if(pending != 0) {
                        counter = position;

                        do {
                           char current = chars[position];
                           int keyIndex = counter % 5;
                           // Same scheme as the outer initializer, but with its own five-constant
                           // key and a five-slot table.
                           chars[position] = (char)(current ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 68 : 123 : 91 : 119 : 108));
                           counter++;
                           position = end;
                        } while(end == 0);

                        pending = 0;
                        continue;
                     }

                     if(position <= counter) {
                        String decoded = Outlines.fromChars(chars);
                        switch(step) {
                           case 0:
                              strings[index] = decoded;
                              encoded = "";
                              step = 1;
                              index = 2;
                              break;
                           case 1:
                              strings[index] = decoded;
                              encoded = "";
                              step = 2;
                              index = 3;
                              break;
                           case 2:
                              strings[index] = decoded;
                              encoded = "";
                              step = 3;
                              index = 4;
                              break;
                           case 3:
                              strings[index] = decoded;
                              JMESSAGE = strings;
                              break decode;
                           default:
                              strings[index] = decoded;
                              encoded = "";
                              step = 0;
                              index = 1;
                        }

                        break;
                     }

                     end = position;
                     position = counter;
                     pending = 1;
                  }
               }
            }

            @Override
            public final Object execInTransaction(TransactionContext context) throws JMessageException {
               // The single values object is reused for every row. Each iteration removes the two
               // memo columns first, so a memo from an earlier user cannot carry over to a user
               // whose entity lacks it.
               Iterator<Map.Entry<Long, JsonModels.ContactInfoEntity>> iterator = contactInfos.entrySet().iterator();

               while(true) {
                  long userId;
                  JsonModels.ContactInfoEntity contactInfo;
                  while(true) {
                     if(iterator.hasNext()) {
                        Map.Entry<Long, JsonModels.ContactInfoEntity> entry = iterator.next();
                        userId = entry.getKey().longValue();
                        contactInfo = entry.getValue();
                        values.remove(JMESSAGE[3]);
                        values.remove(JMESSAGE[2]);
                        // A null entity or null memo leaves that column out of the update, so the
                        // stored memo stays unchanged, while the contact flag is still written.
                        if(contactInfo != null && contactInfo.memo_name != null) {
                           values.put(JMESSAGE[3], contactInfo.memo_name);
                        }

                        if(contactInfo != null && contactInfo.memo_others != null) {
                           values.put(JMESSAGE[2], contactInfo.memo_others);
                        }

                        UserDao.updateById(values, userId);
                        // The cached user gets the same changes: it becomes a contact, and each
                        // memo is copied only when non-null, matching the database write.
                        UserEntry user = UserInfoCache.getCachedUser(UserInfoCache.this, userId);
                        if(user != null) {
                           user.setContact(true);
                           if(contactInfo != null && contactInfo.memo_name != null) {
                              user.setNotename(contactInfo.memo_name);
                           }

                           if(contactInfo != null && contactInfo.memo_others != null) {
                              user.setNoteText(contactInfo.memo_others);
                           }
                        }
                        // Leaves the inner loop so the log line below runs once for each processed
                        // user. The outer loop then takes the next entry, and the method returns
                        // null when the iterator is exhausted.
                        break;
                     }

                     return null;
                  }

                  String tag = JMESSAGE[4];
                  StringBuilder message = new StringBuilder(JMESSAGE[0]);
                  // Logs the user id and the exact ContentValues written for that user.
                  Logger.log(tag, message.append(userId).append(JMESSAGE[1]).append(values).toString());
               }
            }
         });
         updated = true;
      }

      return updated;
   }

   /**
    * The note name goes into the column that clearNotes empties, and the cached object receives
    * the same string.
    */
   public final boolean setNotename(long userId, String notename) {
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[5], notename);
      UserDao.updateById(values, userId);
      UserInfo user = this.getFromCache(userId);
      if(user != null) {
         user.setNotename(notename);
      }

      return true;
   }

   /**
    * The blocked state is stored as the int 1 or 0 in the database and on the cached object, as
    * with the starred flag.
    */
   public final boolean setBlocked(long userId, boolean blocked) {
      ContentValues values = new ContentValues();
      int flag;
      if(blocked) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put(JMESSAGE[0], Integer.valueOf(flag));
      UserDao.updateById(values, userId);
      UserEntry user = this.getFromCache(userId);
      if(user != null) {
         if(blocked) {
            flag = 1;
         } else {
            flag = 0;
         }

         user.setBlocked(flag);
      }

      return true;
   }

   /**
    * Persists through UserDao.updateUser with only its first flag set. The cached instance is
    * patched only when that call reports success, and that same result is returned. A null user
    * returns false without any call.
    */
   public final boolean removeUser(UserEntry user) {
      boolean removed = false;
      if(user != null) {
         removed = UserDao.updateUser(user, true, false, false, false);
         if(removed) {
            UserEntry cached = this.getFromCache(user.getUserID());
            if(cached != null) {
               cached.copyFrom(user, false, false, false);
            }
         }
      }

      return removed;
   }

   /**
    * Clears the contact flag, note name and note text for each id in one batch update, then resets
    * the same three fields on each cached entry.
    */
   public final boolean clearNotes(Collection<Long> userIds) {
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[6], Integer.valueOf(0));
      values.put(JMESSAGE[5], "");
      values.put(JMESSAGE[3], "");
      UserDao.updateByIds(userIds, values);
      Iterator<Long> iterator = userIds.iterator();

      while(iterator.hasNext()) {
         long userId = iterator.next().longValue();
         UserEntry user = this.getFromCache(userId);
         if(user != null) {
            user.setContact(false);
            user.setNotename("");
            user.setNoteText("");
         }
      }

      return true;
   }

   /**
    * Batch counterpart of setBlocked: one updateByIds call for all ids, then each cached entry is
    * set to the same 1 or 0 flag.
    */
   public final boolean setBlockedForUsers(Collection<Long> userIds, boolean blocked) {
      ContentValues values = new ContentValues();
      int flag;
      if(blocked) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put(JMESSAGE[0], Integer.valueOf(flag));
      UserDao.updateByIds(userIds, values);
      Iterator<Long> iterator = userIds.iterator();

      while(iterator.hasNext()) {
         long userId = iterator.next().longValue();
         UserEntry user = this.getFromCache(userId);
         if(user != null) {
            if(blocked) {
               flag = 1;
            } else {
               flag = 0;
            }

            user.setBlocked(flag);
         }
      }

      return true;
   }

   /**
    * One UserDbHelper.update call resets the starred column for the rows matched by its arguments.
    * Every entry in the cache is then reset too, not only the users the update touched.
    */
   public final boolean resetAllStarred() {
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[10], Integer.valueOf(0));
      UserDbHelper.update(JMESSAGE[1], values, JMESSAGE[16], null);
      Iterator<UserEntry> iterator = this.cache.values().iterator();

      while(iterator.hasNext()) {
         UserEntry user = iterator.next();
         if(user != null) {
            user.setStarred(0);
         }
      }

      return true;
   }

   /**
    * The note text goes into the column that clearNotes and updateContactInfos also write.
    */
   public final boolean setNoteText(long userId, String noteText) {
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[3], noteText);
      UserDao.updateById(values, userId);
      UserInfo user = this.getFromCache(userId);
      if(user != null) {
         user.setNoteText(noteText);
      }

      return true;
   }

   /**
    * Also used by updateFriendList, once for each id. The cached object receives the boolean
    * directly, while the database stores 1 or 0.
    */
   public final boolean setContact(long userId, boolean contact) {
      ContentValues values = new ContentValues();
      int flag;
      if(contact) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put(JMESSAGE[6], Integer.valueOf(flag));
      UserDao.updateById(values, userId);
      UserEntry user = this.getFromCache(userId);
      if(user != null) {
         user.setContact(contact);
      }

      return true;
   }

   /**
    * Each id costs its own database update through setContact, with no batching. Ids not in the
    * collection keep their current contact flag. A null element throws when unboxed.
    */
   public final boolean updateFriendList(Collection<Long> friendIds) {
      for(Long userId : friendIds) {
         this.setContact(userId.longValue(), true);
      }

      return true;
   }

   /**
    * Same pattern as resetAllStarred: a table-wide update through UserDbHelper, then every cached
    * entry's blocked flag is set to 0.
    */
   public final boolean resetAllBlocked() {
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[0], Integer.valueOf(0));
      UserDbHelper.update(JMESSAGE[1], values, JMESSAGE[2], null);
      Iterator<UserEntry> iterator = this.cache.values().iterator();

      while(iterator.hasNext()) {
         UserEntry user = iterator.next();
         if(user != null) {
            user.setBlocked(0);
         }
      }

      return true;
   }

   public final boolean setSignature(long userId, String signature) {
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[9], signature);
      UserDao.updateById(values, userId);
      UserInfo user = this.getFromCache(userId);
      if(user != null) {
         user.setSignature(signature);
      }

      return true;
   }

   /**
    * Clears the contact, note name and note text columns in one update, then resets those three
    * fields on every cached entry.
    */
   public final boolean clearAllNotes() {
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[6], Integer.valueOf(0));
      values.put(JMESSAGE[5], "");
      values.put(JMESSAGE[3], "");
      UserDbHelper.update(JMESSAGE[1], values, JMESSAGE[17], null);
      Iterator<UserEntry> iterator = this.cache.values().iterator();

      while(iterator.hasNext()) {
         UserEntry user = iterator.next();
         if(user != null) {
            user.setContact(false);
            user.setNotename("");
            user.setNoteText("");
         }
      }

      return true;
   }

   public final boolean setBirthday(long userId, String birthday) {
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[14], birthday);
      UserDao.updateById(values, userId);
      UserEntry user = this.getFromCache(userId);
      if(user != null) {
         user.setBirthday(birthday);
      }

      return true;
   }

   /**
    * Empties the in-memory cache only. Database rows are kept, and the next read of any user
    * reloads it from UserDao.
    */
   public final void flush() {
      this.cache.clear();
   }

   public final boolean setRegion(long userId, String region) {
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[15], region);
      UserDao.updateById(values, userId);
      UserInfo user = this.getFromCache(userId);
      if(user != null) {
         user.setRegion(region);
      }

      return true;
   }

   public final boolean setAddress(long userId, String address) {
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[12], address);
      UserDao.updateById(values, userId);
      UserInfo user = this.getFromCache(userId);
      if(user != null) {
         user.setAddress(address);
      }

      return true;
   }

   /**
    * The avatar path is stored as given, and the cached object receives the same value.
    */
   public final boolean setAvatarPath(long userId, String avatarPath) {
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[7], avatarPath);
      UserDao.updateById(values, userId);
      UserEntry user = this.getFromCache(userId);
      if(user != null) {
         user.setAvatarPath(avatarPath);
      }

      return true;
   }

   /**
    * Stores the extras string as given. result is never changed, so this method returns true in
    * every case.
    */
   public final boolean setExtras(long userId, String extras) {
      boolean result = true;
      ContentValues values = new ContentValues();
      values.put(JMESSAGE[11], extras);
      UserDao.updateById(values, userId);
      UserEntry user = this.getFromCache(userId);
      if(user != null) {
         user.setExtras(extras);
      }

      return result;
   }
}
