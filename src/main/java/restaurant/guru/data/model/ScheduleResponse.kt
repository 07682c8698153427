package restaurant.guru.data.model

data class ScheduleResponse(
    val dayTimes: Map<String, List<List<String>>>
)
