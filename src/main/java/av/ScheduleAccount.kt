package av

import com.lanvetec.domain.model.UserInfoModel

/** The account the schedule screen shows before the real one loads. */
val ScheduleAccount: UserInfoModel = UserInfoModel.default
